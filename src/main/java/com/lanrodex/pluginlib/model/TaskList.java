/*
 * Keeps a list of workflow tasks and can reorder it in place by ascending sequence order, using a
 * comparator created once in the constructor.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;
import com.lanrodex.pluginlib.workflow.Task;

import java.util.Collections;
import java.util.Comparator;

/**
 * Derived from ListEntity<Task>; holds a list of tasks
 *
 */
public class TaskList extends ListEntity<Task> {
    private SequenceComparator mComparator;

    public TaskList() {
            mComparator = new SequenceComparator();
    }

    @Override
    public String toString() {
        int count = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("Task(");
        for (Task task : this.mList) {
            if (count > 0) {
                sb.append(", ");
            }
            sb.append(task.toString());
            count++;
        }

        sb.append(")");
        return sb.toString();
    }

    public void sortBySequenceNumber() {
        if (mList != null) {
            // Collections.sort is stable, so tasks that share a sequence order keep their current
            // relative order. A null list is left alone.
            Collections.sort(mList, mComparator);
        }
    }

    class SequenceComparator  implements Comparator<Task> {
        @Override
        public int compare(Task a, Task b) {
            // Returns only -1, 0 or 1: orders 2 and 5 give -1, orders 5 and 2 give 1, and equal
            // orders give 0.
            return a.getSequenceOrder() == b.getSequenceOrder()
                    ? 0
                    : a.getSequenceOrder() < b.getSequenceOrder()
                        ? -1
                        : 1;
        }
    }
}
