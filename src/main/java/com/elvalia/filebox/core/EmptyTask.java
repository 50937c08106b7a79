/*
 * A Task whose run does nothing, for places where some Task is required.
 */
package com.elvalia.filebox.core;

import tasks.Task;

public final class EmptyTask implements Task {

    @Override
    public final void run() {

    }
}
