/*
 * Holds a category repository, a config repository, a settings repository and nine LiveData
 * holders (liveDataE through liveDataM). All nine start with no value. The public operations d, e,
 * f, g and h are declared native, and their bodies are bound in the static initializer. Because
 * class initialization runs before any instance can be created, that binding is in place before
 * any of these methods can be called on an instance.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app0.App;
import app0.hidden.Hidden0;

import category.CategoryRepository;

import app.settings.SettingsRepository;
import kotlin.jvm.internal.Intrinsics;


import repository.ConfigRepository;

public final class CategoryViewModel extends ViewModel {
    public final CategoryRepository categoryRepository;
    public final ConfigRepository configRepository;
    public final SettingsRepository cdnRepository;
    public final MutableLiveData<Object> liveDataE;
    public final MutableLiveData<Object> liveDataF;
    public final MutableLiveData<Object> liveDataG;
    public final MutableLiveData<Object> liveDataH;
    public final MutableLiveData<Object> liveDataI;
    public final MutableLiveData<Object> liveDataJ;
    public final MutableLiveData<Object> liveDataK;
    public final MutableLiveData<Object> liveDataL;
    public final MutableLiveData<Object> liveDataM;

    // The methods below are implemented in native code registered here.
    static {
        // Registration must come first. A native method called without a bound body fails with
        // UnsatisfiedLinkError.
        App.registerNativesForClass(2, CategoryViewModel.class);
        // A second class-level hook runs only after registration has completed.
        Hidden0.special_clinit_2_60(CategoryViewModel.class);
    }

    public CategoryViewModel(CategoryRepository categoryRepository, ConfigRepository configRepository, SettingsRepository cdnRepository) {
        super();
        // The checks run in declaration order, so the first null argument is the one named in the
        // exception, and no field is assigned.
        Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
        Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        Intrinsics.checkNotNullParameter(cdnRepository, "cdnRepository");
        this.categoryRepository = categoryRepository;
        this.configRepository = configRepository;
        this.cdnRepository = cdnRepository;
    // Each holder starts without a value, and getValue returns null until it is set.
    this.liveDataE = new MutableLiveData<>();
    this.liveDataF = new MutableLiveData<>();
    this.liveDataG = new MutableLiveData<>();
    this.liveDataH = new MutableLiveData<>();
    this.liveDataI = new MutableLiveData<>();
    this.liveDataJ = new MutableLiveData<>();
    this.liveDataK = new MutableLiveData<>();
    this.liveDataL = new MutableLiveData<>();
    this.liveDataM = new MutableLiveData<>();
    }

    public final native void d();

    public final native void e();

    public final native void f();

    public final native void g();

    public final native void h(int position);
}
