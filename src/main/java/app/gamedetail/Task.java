package app.gamedetail;

/**
 * A unit of work for TaskExecutor: subclasses put the work in doWork or runTask (or override run).
 */
public abstract class Task implements Runnable {

    @Override
    public void run() {
        doWork();
    }

    public void doWork() {
        runTask();
    }

    public void runTask() {
    }
}
