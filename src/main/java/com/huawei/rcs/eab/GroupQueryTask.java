package com.huawei.rcs.eab;

import com.huawei.sci.SciLog;

import java.util.List;

final class GroupQueryTask implements Runnable {
  private static final String LOG_TAG = "EAB_SciEabCbImpl";

  /** group names to query */
  private List uris;

  /**
   * GroupQueryTask object created using a list of group names, where
   * each entry has to be queried sequentially, with a delay of 500ms.
   * @param uris group names to query
   */
  public GroupQueryTask(List uris) {
    this.uris = uris;
  }

  /**
   * Perform background processing,
   * query each entry with a delay of 500ms.
   */
  @Override
  public void run() {
    // Queries each group name in order, with a 500 ms pause between queries. An interrupt is
    // logged, the interrupt flag is restored, and the remaining names are skipped.
    for (String uri : (List<String>) uris) {
      GroupMessage.batchGetContactInfo(uri, 1);
      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {
        SciLog.e(LOG_TAG, "thread sleep exception" + e.getMessage());
        Thread.currentThread().interrupt();
        return;
      }
    }
  }
}
