// Stand-in for androidx.hilt:hilt-work's worker-factory module (not served on Maven Central): the
// app defines no workers, so the module the component installs binds nothing.
package androidx.hilt.work;

import dagger.Module;

@Module
public abstract class HiltWrapper_WorkerFactoryModule {
}
