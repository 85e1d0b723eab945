// Stand-in for the last step of androidx.lifecycle's ViewModelLazy: gets the view model of a Kotlin
// class from a ViewModelProvider.
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelResolver {
    public ViewModelProvider provider;

    public ViewModel resolve(KClass modelClass) {
        return provider.get(JvmClassMappingKt.getJavaClass(modelClass));
    }
}
