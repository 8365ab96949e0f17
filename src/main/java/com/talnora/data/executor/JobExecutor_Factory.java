/*
 * Enum singleton factory: get() returns a new JobExecutor per call; create() returns INSTANCE.
 */
package com.talnora.data.executor;

public enum JobExecutor_Factory implements a.a.a_2<JobExecutor> {
  INSTANCE;

  @Override public JobExecutor get() {
    return new JobExecutor();
  }

  public static a.a.a_2<JobExecutor> create() {
    return INSTANCE;
  }
}
