/*
 * Declares an empty public class with no fields or methods.
 */
package com.belmevex.mytest.utils.rest_api.migii_v2;

public class MigiiApiConstants {
}
