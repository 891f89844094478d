// Stands in for a shrunk holder of library helpers merged under this name: getSharedViewModel is
// koin-android's Fragment.getSharedViewModel(qualifier, clazz, parameters) (koin-android is not
// served): the view model scoped to the fragment's activity (the activity's ViewModelStore keeps
// one instance that every fragment of the activity shares; the instance is made by the started
// Koin).
package com.google.android.gms.internal.measurement;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class a4_2 {
    public static Object getSharedViewModel(Fragment owner, Qualifier qualifier, KClass type, Function0 parameters) {
        Class viewModelClass = JvmClassMappingKt.getJavaClass(type);
        Scope scope = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) scope.get(type, qualifier, parameters);
            }
        };
        String key = qualifier != null ? qualifier.getValue() : viewModelClass.getName();
        return new ViewModelProvider(owner.requireActivity().getViewModelStore(), factory).get(key, viewModelClass);
    }
}
