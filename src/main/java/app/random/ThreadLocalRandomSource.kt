/*
 * Routes int ranges, long ranges and Random requests to the calling thread's ThreadLocalRandom, so
 * threads share no generator.
 */
package app.random

import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : kotlin.random.a_2() {

    override fun d(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun f(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun g(): java.util.Random = ThreadLocalRandom.current()
}
