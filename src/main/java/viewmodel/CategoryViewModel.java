package viewmodel;

import androidx.lifecycle.d0_2;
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
    public final d0_2 liveDataE;
    public final d0_2 liveDataF;
    public final d0_2 liveDataG;
    public final d0_2 liveDataH;
    public final d0_2 liveDataI;
    public final d0_2 liveDataJ;
    public final d0_2 liveDataK;
    public final d0_2 liveDataL;
    public final d0_2 liveDataM;

    // The methods below are implemented in native code registered here.
    static {
        // Runs once when the class initializes, which precedes any instance. Registration is
        // therefore done before d() to h() can be called.
        App.registerNativesForClass(2, CategoryViewModel.class);
        Hidden0.special_clinit_2_60(CategoryViewModel.class);
    }

    /**
     * All three repositories must be non-null. The nine LiveData holders start without a value.
     */
    public CategoryViewModel(CategoryRepository categoryRepository, ConfigRepository configRepository, SettingsRepository cdnRepository) {
        super();
        Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
        Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        Intrinsics.checkNotNullParameter(cdnRepository, "cdnRepository");
        this.categoryRepository = categoryRepository;
        this.configRepository = configRepository;
        this.cdnRepository = cdnRepository;
    this.liveDataE = new d0_2();
    this.liveDataF = new d0_2();
    this.liveDataG = new d0_2();
    this.liveDataH = new d0_2();
    this.liveDataI = new d0_2();
    this.liveDataJ = new d0_2();
    this.liveDataK = new d0_2();
    this.liveDataL = new d0_2();
    this.liveDataM = new d0_2();
    }

    /**
     * Declared native. Calling it without a successful registration throws UnsatisfiedLinkError.
     */
    public final native void d();

    public final native void e();

    public final native void f();

    public final native void g();

    public final native void h(int position);
}
