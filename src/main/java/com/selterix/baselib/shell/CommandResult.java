package com.selterix.baselib.shell;

/**
 * What a shell run gave: success when the shell ended with 0, and its trimmed standard output.
 */
public class CommandResult {

    private final boolean success;
    private final String output;

    CommandResult(int exitCode, String output) {
        // Any exit code but 0 is a failure, including the -1 given when the run failed.
        this.success = exitCode == 0;
        this.output = output;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOutput() {
        return output;
    }
}
