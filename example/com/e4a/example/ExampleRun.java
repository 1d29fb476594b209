package com.e4a.example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the example form under Robolectric: see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleRun {

    @Test
    public void run() {
        // setup() takes the form through create, start and resume, so onCreate's output is
        // printed.
        Robolectric.buildActivity(ExampleForm.class).setup();
    }
}
