/*
 * The tests' Robolectric runner. ObjectBox's native library is served for x86_64 Linux only; on
 * another machine (or with -Dobjectbox.emulate=true) the io.objectbox classes are instrumented and
 * ObjectBoxJni's shadows answer their native methods.
 */
package com.generic.sa.jni;

import java.util.Arrays;
import java.util.stream.Stream;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class AppTestRunner extends RobolectricTestRunner {
  static final boolean EMULATE = Boolean.getBoolean("objectbox.emulate")
      || !Arrays.asList("amd64", "x86_64").contains(System.getProperty("os.arch"));

  public AppTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  @Override
  protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
    InstrumentationConfiguration config = super.createClassLoaderConfig(method);
    return EMULATE ? new InstrumentationConfiguration.Builder(config).addInstrumentedPackage("io.objectbox").build() : config;
  }

  @Override
  protected Class<?>[] getExtraShadows(FrameworkMethod method) {
    Class<?>[] shadows = super.getExtraShadows(method);
    return EMULATE ? Stream.concat(Arrays.stream(shadows), Arrays.stream(ObjectBoxJni.SHADOWS)).toArray(Class<?>[]::new) : shadows;
  }
}
