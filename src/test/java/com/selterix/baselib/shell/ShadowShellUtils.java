package com.selterix.baselib.shell;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * For the tests that must not run commands on this machine: ps, in any form, answers the given
 * lines, and every other command is only recorded.
 */
@Implements(ShellUtils.class)
public class ShadowShellUtils {

    /**
     * This state is static and shared by every test, so each test class must reset it before use.
     */
    public static String ps = "";
    public static final List<String> commands = new ArrayList<>();

    @Implementation
    protected static CommandResult execCommand(String[] cmds) {
        commands.addAll(Arrays.asList(cmds));
        // Only the first command decides the answer. Any "ps" form, such as "ps -A", returns the
        // given lines, and the exit code is always 0.
        return new CommandResult(0, cmds[0].startsWith("ps") ? ps : "");
    }
}
