/*
 * Four plain constants; ordinals run from EXAM_ONLINE at 0 to ROADMAP at 3.
 */
package com.belmevex.mytest.data.enums;

public enum EnumReportPractice {
    EXAM_ONLINE,
    PRACTICE,
    EXAM,
    ROADMAP
}
