package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for lifecycle-viewmodel-ktx's ViewModelKt under its shrunk name: g is viewModelScope.
 */
public final class q0_2 {
    public static CoroutineScope g(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
