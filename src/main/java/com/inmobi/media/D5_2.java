package com.inmobi.media;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class D5_2 {

    public static void a(D5_2 owner, int position) {
    }

    public static void a(D5_2 target, boolean flag, String text) {
    }

    public static void b(D5_2 target, boolean flag, String text) {
    }

    public static void a(D5_2 target, String text) {
    }

    public static void b(D5_2 target, String text) {
    }

    public static void c(D5_2 target, String text) {
    }

    public static void a(D5_2 target) {
    }

    public static void b(D5_2 target) {
    }

    public static void c(D5_2 target) {
    }

    public static void a(D5_2 target, String first, String second) {
    }

    public static void b(D5_2 target, String first, String second) {
    }

    public static void c(D5_2 target, String first, String second) {
    }

    public static void d(D5_2 target, String first, String second) {
    }

    public static void e(D5_2 target, String first, String second) {
    }
}
