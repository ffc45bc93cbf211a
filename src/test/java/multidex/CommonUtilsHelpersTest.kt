/*
 * Calls CommonUtils from Kotlin: the generated createChannel$default bridge with its defaults
 * mask, the shared executor, the choice of coroutine exception handler, and parsing of an IP
 * lookup JSON reply into a bean. The tests share no state. The handler test briefly replaces the
 * current thread's uncaught handler and restores it in finally.
 */
package multidex

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext

class CommonUtilsHelpersTest {
    @Test
    fun channelsFollowCapacityOverflowAndDefaultsMask() {
        // Bit 1 of the mask stands for the default capacity (rendezvous), bit 2 for SUSPEND.
        assertFalse(CommonUtils.`createChannel$default`<Int>(5, null, 3).trySend(1).isSuccess)

        // Mask 2 defaults only the overflow to SUSPEND, so capacity 2 takes two items and the
        // third trySend fails instead of suspending.
        val buffered = CommonUtils.`createChannel$default`<Int>(2, null, 2)
        assertTrue(buffered.trySend(1).isSuccess && buffered.trySend(2).isSuccess)
        assertFalse(buffered.trySend(3).isSuccess)

        // Mask 0 keeps both arguments. Capacity 1 with DROP_OLDEST accepts every send: 1 is
        // dropped when 2 arrives, so 2 is received.
        val conflated = CommonUtils.`createChannel$default`<Int>(1, BufferOverflow.DROP_OLDEST, 0)
        assertTrue(conflated.trySend(1).isSuccess && conflated.trySend(2).isSuccess)
        assertEquals(2, conflated.tryReceive().getOrNull())

        try {
            // -1 is Channel.CONFLATED, which kotlinx rejects with IllegalArgumentException for any
            // overflow but SUSPEND. The AssertionError is reached only if creation succeeds.
            CommonUtils.`createChannel$default`<Int>(-1, BufferOverflow.DROP_LATEST, 0)
            throw AssertionError()
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun theExecutorRunsTasksInOrderOnOneBackgroundThread() {
        val executor = CommonUtils.getExecutor()
        // The same executor instance comes back on each call. The three tasks below must run in
        // submission order, all on one daemon thread.
        assertSame(executor, CommonUtils.getExecutor())
        val order = Collections.synchronizedList(ArrayList<Int>())
        val threads = Collections.synchronizedSet(HashSet<Thread>())
        val done = CountDownLatch(3)
        for (i in 1..3) {
            executor.execute { order.add(i); threads.add(Thread.currentThread()); done.countDown() }
        }
        // The wait is capped at five seconds, so a stalled executor fails the test instead of
        // hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf(1, 2, 3), order)
        assertEquals(1, threads.size)
        assertTrue(threads.first().isDaemon)
    }

    @Test
    fun theContextsHandlerIsUsedElseTheThreadsUncaughtHandler() {
        val own = CoroutineExceptionHandler { _, _ -> }
        // A context that already holds a CoroutineExceptionHandler gets that same handler back.
        assertSame(own, CommonUtils.getCoroutineExceptionHandler(own))

        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        var caught: Throwable? = null
        // Without one, the returned handler passes the failure to the current thread's uncaught
        // handler. A recorder is installed here to catch it.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> caught = e }
        try {
            val failure = IllegalStateException("boom")
            CommonUtils.getCoroutineExceptionHandler(EmptyCoroutineContext).handleException(EmptyCoroutineContext, failure)
            assertSame(failure, caught)
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
    }

    @Test
    fun ipApiAnswerIsParsedAndBadJsonGivesAnEmptyBean() {
        val bean = CommonUtils.parseIpApiBean(
            """{"status":"success","country":"Japan","countryCode":"JP","region":"13","regionName":"Tokyo",
            "city":"Chiyoda","zip":"100-0001","lat":35.69,"lon":139.75,"timezone":"Asia/Tokyo",
            "isp":"Example ISP","org":"Example Org","as":"AS64500 Example","query":"203.0.113.7"}"""
        )
        assertEquals("success", bean.status)
        assertEquals("JP", bean.countryCode)
        assertEquals("Tokyo", bean.regionName)
        assertEquals(139.75, bean.lon, 0.0)
        assertEquals("AS64500 Example", bean.`as`)
        assertEquals("203.0.113.7", bean.query)
        // A reply lacking city parses with city as an empty string. Text that is not JSON yields a
        // bean whose status is null, and no exception is thrown.
        assertEquals("", CommonUtils.parseIpApiBean("""{"status":"fail"}""").city)
        assertEquals(null, CommonUtils.parseIpApiBean("not json").status)
    }
}
