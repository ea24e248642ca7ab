package com.framework.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The args-only overloads find a method whose parameters take the given arguments. */
public class RefInvokerTest {

    static class Target {
        private String repeat(CharSequence text, int times) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < times; i++) {
                builder.append(text);
            }
            return builder.toString();
        }
    }

    @Test
    public void callsAMethodWithInterfaceAndPrimitiveParameters() {
        assertEquals("abab", RefInvoker.invoke(new Target(), "repeat", new Object[]{"ab", 2}));
    }
}
