// Stand-in name for androidx.lifecycle's ViewModelKt: the coroutine scope of a view model.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class O_2 {
    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
