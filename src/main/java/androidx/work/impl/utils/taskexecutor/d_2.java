/*
 * Empty package-private interface that declares no members.
 */
package androidx.work.impl.utils.taskexecutor;

import annotation.NonNullApi;

@NonNullApi
interface d_2 {
}
