package com.huawei.xs.component.meeting.biz;

public final class ResultWaiter
{
	private boolean waiting;
	private boolean notified;
	private final Object lock = new Object();
	private int result = 0;

	public ResultWaiter()
	{
		waiting = false;
	}

	/**
	 * Blocks for up to 35 s. The result becomes 1 if no notify arrives in time, 3 if interrupted,
	 * and otherwise the value passed to notifyResult.
	 */
	public final void waitForResult(long timeout)
	{
		synchronized(lock)
		{
			try
			{
				waiting = !notified;
				notified = false;
				// 固定等待 35 秒，timeout 参数未使用
				if (waiting)
				{
					lock.wait(35000);
				}

				if (waiting)
				{
					result = 1; // 超时
					waiting = false;
				}
			}
			catch (InterruptedException e)
			{
				result = 3; // 等待被中断
				waiting = false;
			}
		}
	}

	/**
	 * Forgets a result that arrived while nobody waited, before a new request is sent.
	 */
	public final void clear()
	{
		synchronized (lock)
		{
			notified = false;
		}
	}

	public final void notifyResult(int newResult)
	{
		synchronized (lock)
		{
			notified = !waiting;
			waiting = false; // 已通知，清除等待标志
			lock.notify();

			// The result is set inside the lock, so the waiter reads it only after this block
			// exits.
			result = newResult;
		}
	}

	public final int getResult()
	{
		return result;
	}
}
