package com.belmevex.mytest.fragment.practice.exam;

/**
 * Declares no members; everything it carries is in its annotations.
 */
@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface ExamHiltScope {
}
