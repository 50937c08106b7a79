/*
 * Runs a pending action as a scheduled task. The constructor passes the name and true to
 * ScheduledTask, and runAction invokes the action once and returns -1L.
 */
package scheduler;

import actions.ActionSource;

import bc.o_2;

import callback.ActionCallback;

public final class ActionTask extends ScheduledTask {

    public final ActionCallback<o_2> action;

    public ActionTask(String name, ActionSource.PendingAction pendingAction) {
        super(name, true);

        this.action = pendingAction;
    }

    @Override // scheduler.ScheduledTask
    public final long runAction() {
        this.action.invoke();

        return -1L;
    }
}
