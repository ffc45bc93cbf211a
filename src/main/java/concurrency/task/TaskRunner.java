/*
 * Abstraction for running a value-returning Task and handing back its result.
 */
package concurrency.task;

public interface TaskRunner {
  interface Task<T> {
    T execute();
  }

  <T> T runTask(Task<T> task);
}
