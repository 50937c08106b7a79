/*
 * Holds a lock-free selection state in one volatile field that is either an idle marker, a list of
 * registered clause objects, or a completed, disposed or cancelled value, and changes it only
 * through the shared field updater. Registration and trySelect share one compare-and-set loop that
 * returns 1 when the clause object is recorded, 2 once cancelled and 3 once completed or disposed.
 * Cancellation through e or invoke overwrites every state except the completed marker, so later
 * registrations report 2.
 */
package selectimpl

import androidx.datastore.preferences.core.c_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.collections.m_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.c2_2
import kotlinx.coroutines.g_2
import kotlinx.coroutines.i_2
import kotlinx.coroutines.internal.u_2

class SelectImplementation<R> :
    g_2(), SelectInstance, c2_2  {

    companion object {
        /**
         * The name "state" and the type Any must match the volatile property below, or newUpdater
         * throws when the class is initialised.
         */
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SelectImplementation::class.java, Any::class.java, "state")
    }


    @Volatile
    private var state: Any? = SelectState.IDLE
    /**
     * A failed compare-and-set means another thread changed state between the read and the swap,
     * so the loop rereads rather than overwriting that change.
     */
    fun register(clauseObject: Any?): Int {
        while (true) { // CAS loop
            val state = stateUpdater.get(this)
            when {
                // The loop spins without changing anything until another thread replaces the i_2
                // value.
                state is i_2 -> {} // retry
                state == SelectState.COMPLETED || state is Disposed -> return 3 // already completed
                state == SelectState.CANCELLED -> return 2 // cancelled
                state == SelectState.IDLE -> { // idle state initial, try install
                    // The first clause replaces the idle marker, so the list form exists only
                    // after one successful install.
                    val list = c_2.j(clauseObject)
                    if (stateUpdater.compareAndSet(this, state, list)) return 1 // successfully installed
                }
                state is List<*> -> { // otherwise must be list, try append
                    val list = state as List<Any> // cast to correct type
                    // The swap compares against the exact list just read, so a concurrent append
                    // makes it fail and retry on the newer list.
                    val newList: List<Any> = m_2.N(clauseObject, list)
                    if (stateUpdater.compareAndSet(this, state, newList)) return 1 // successfully installed
                }
                else -> error("Unexpected state: $state")
            }
        }
    }
    /**
     * Marks this operation as cancelled unless it has already completed.
     */
    override fun e(cause: Throwable?) {
        // Registered lists, a disposed value and an existing cancelled marker are all replaced; a
        // failed swap is reread and retried.
        while (true) { // lock-free loop on state
            val state = stateUpdater.get(this)
            if (state === SelectState.COMPLETED) return // already complete
            if (stateUpdater.compareAndSet(this, state, SelectState.CANCELLED)) return
        }
    }
    override val context: CoroutineContext?
        get() = null

    /**
     * The argument must be a Throwable or null, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        e(p1 as Throwable?)
    }

    override fun b(segment: u_2<*>, index: Int) {
    }

    /**
     * result is not consulted, and false covers both the cancelled and the completed or disposed
     * states.
     */
    override fun trySelect(clauseObject: Any, result: Any?): Boolean {
        return register(clauseObject) == 1
    }

    /**
     * An instance held in state makes register return 3, but e still overwrites it with the
     * cancelled marker.
     */
    inner class Disposed
}
