/*
 * Fixed retry decisions; each constant, used as an RxJava BiFunction, ignores both arguments and
 * returns itself.
 */
package retry;

import io.reactivex.functions.BiFunction;

public enum RetryDecision implements BiFunction<Long, Throwable, RetryDecision> {
	STOP, ERROR, SKIP, RETRY;

	@Override
	public final RetryDecision apply(Long versionVal, Throwable throwable) {
		return this;
	}
}
