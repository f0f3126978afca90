/*
 * Every two seconds, reads the target process's oom_adj through a shell; when the read succeeds
 * and the output is not "-17", writes -17 to it. For a positive pid the loop never ends, since pid
 * is never changed, while a zero or negative pid returns at once. Exceptions in an iteration,
 * including an interrupted sleep, are printed and the loop continues.
 */
package com.selterix.baselib.utils;

import com.selterix.baselib.shell.CommandResult;
import com.selterix.baselib.shell.ShellUtils;

import java.util.Locale;

public class ProcessProtector implements Runnable {

	private final static String SET_OOM_ADJ_COMMAND = "echo -17 > /proc/%d/oom_adj";
	private final static String GET_OOM_ADJ_COMMAND = "cat /proc/%d/oom_adj";
	private final static String PROTECTED_OOM_ADJ = "-17";
	private int pid;

	public ProcessProtector(int pid) {
		this.pid = pid;
	}

	@Override
	public void run() {

		while (pid > 0) {
			try {
				Thread.sleep(2000);
				String setCommand = String.format(Locale.CHINA, SET_OOM_ADJ_COMMAND, pid);
				String getCommand = String.format(Locale.CHINA, GET_OOM_ADJ_COMMAND, pid);
				CommandResult result = ShellUtils.execCommand(new String[] { getCommand });
				// A failed read skips the write for this round; the next attempt comes two seconds
				// later.
				if (result.isSuccess() && !PROTECTED_OOM_ADJ.equals(result.getOutput())) {
					ShellUtils.execCommand(new String[] { setCommand });
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
