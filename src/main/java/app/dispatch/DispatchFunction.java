/*
 * Implements one Kotlin single-argument function that does many unrelated jobs, chosen by the kind
 * number fixed at construction. The invoke method switches on kind, casts both the stored target
 * and the incoming argument to the types that branch expects, and returns the branch's result. The
 * branches merge format contexts, parse host and port lists into lazy sequences, look up regex
 * groups, fill and show dialogs from single-use events and server config, register the Android
 * context with Koin, prune date-keyed preference sets, and stop the VPN service on error text.
 * Most branches return Unit.INSTANCE, a few return a computed value, and the stored-quota branch
 * returns null.
 */
package app.dispatch;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import app.core.AppModules;
import app.vpn.action.ActionClickListener;
import config.AppConfig;
import config.LocalizedStrings;
import app.vpn.dialog.AssistantMenuFragment;
import app.vpn.dialog.CheckUserDialogFragment;
import app.vpn.dialog.DelegatingClickListener;
import app.vpn.dialog.LogDialogFragment;
import app.vpn.dialog.MessageDialog;
import app.vpn.dialog.SettingsDialogFragment;
import app.vpn.host.HostPortMapper;
import app.vpn.host.HostPortParser;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchGroupCollection;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.sync.Mutex;
import messages.ServiceMessage;
import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.time.MeasureKt;
import viewmodel.SingleEvent;
import viewmodel.TextViewModel;

import com.quatanix.DtApplication;
import com.selnoza.service.HysteriaService;

import app.misc.b0_2;

import g9.h0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One class serves several callbacks: kind picks the branch in invoke, and target must have the
 * type that branch casts it to, or invoke throws ClassCastException.
 */
public final class DispatchFunction implements Function1<Object, Object> {
    /**
     * Chooses the branch in invoke: 0 to 14 have their own cases, and any other value falls to the
     * default branch, which handles service errors.
     */
    public final int kind;
    /**
     * The object each branch works on; its runtime type must match the cast in the branch picked
     * by kind.
     */
    public final Object target;

    public DispatchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        // Reading the field into a local once lets every branch cast the same reference without
        // reading the field again.
        Object target = this.target;
        switch (kind) {
            case 0: {
                FormatContext ctx = (FormatContext) object;
                Formatter formatter = (Formatter) target;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                // No formatting happens here; the formatter and context are only bound into a
                // BoundFormatter for later use.
                return new BoundFormatter(formatter, 0, ctx);
            }
            case 1: {
                FormatContext outer = (FormatContext) target;
                FormatContext inner = (FormatContext) object;
                Intrinsics.checkNotNullParameter(inner, "variant");
                // Each field of the variant wins when it is non-null, otherwise the outer value is
                // kept; for example, a variant with style null and label "x" yields the outer
                // style, label "x" and whichever detail is non-null first.
                return new FormatContext(inner.style != null ? inner.style : outer.style, inner.label != null ? inner.label : outer.label, inner.detail != null ? inner.detail : outer.detail, 2);
            }
            case 2: {
                // The host is the first part of the raw value; ports come from the entries, or the default port when none parse.
                final HostPortParser parser = (HostPortParser) target;
                final String raw = (String) object;
                Intrinsics.checkNotNullParameter(raw, "raw");
                // Regex.split always returns at least one element, even for an empty string, so
                // first() does not throw and the host is everything before the first host
                // separator.
                final String host = (String) CollectionsKt.first(((Regex) parser.hostSplitRegex).split(raw, 0));
                final int fallbackPort = parser.defaultPort;
                final Regex entrySplitRegex = (Regex) parser.entrySplitRegex;
                Regex portSplitRegex = (Regex) parser.portSplitRegex;
                final String prefixRotate = parser.prefixRotate;
                Intrinsics.checkNotNullParameter(entrySplitRegex, "entrySplitRegex");
                Intrinsics.checkNotNullParameter(portSplitRegex, "portSplitRegex");
                Intrinsics.checkNotNullParameter(prefixRotate, "prefixRotate");
                final AtomicInteger nextPort = new AtomicInteger(-1);
                // When startsWith matches, only the part substringAfter returns is split into entries;
                // otherwise the whole raw value is.
                final String segment = StringsKt.startsWith(raw, prefixRotate, false) ? StringsKt.substringAfter(raw, prefixRotate, raw) : raw;
                Iterable entries = entrySplitRegex.split(segment, 0);
                ArrayList ports = new ArrayList();
                for (Object entry : entries) {
                    String rawEntry = (String) entry;
                    // Each entry is split again, so one entry can add several ports.
                    Iterable portSegments = CollectionsKt.toList(portSplitRegex.split(rawEntry, 0));
                    ArrayList matched = new ArrayList();
                    for (Object portSegment : portSegments) {
                        String rawPort = (String) portSegment;
                        // Segments that are not whole integers, such as empty strings or text, are
                        // skipped silently rather than failing the parse.
                        Integer portResult = StringsKt.toIntOrNull(rawPort);
                        if (portResult != null)
                            matched.add(portResult);
                    }
                    CollectionsKt.addAll(ports, matched);
                }
                // When no entry yields a port, a one-item list holding the parser's default port
                // is used, so the sequence is never empty; the mapping to host and port pairs runs
                // lazily, only when the sequence is read.
                return SequencesKt.map(CollectionsKt.asSequence(ports.isEmpty() ? CollectionsKt.listOf(Integer.valueOf(fallbackPort)) : (List) ports), new HostPortMapper(0, host));
            }
            case 3: {
                MatchGroupCollection groups = (MatchGroupCollection) target;
                // Returns the group at that index, which may be null if the group did not take
                // part in the match.
                return groups.get((Integer) object);
            }
            case 4: {
                final h0_2 corruptionHandler = (h0_2) target;
                v0.b_2 ex = (v0.b_2) object;
                Intrinsics.checkNotNullParameter(ex, "ex");
                // The exception is only logged; the returned value is built from the handler's
                // field chain and does not use ex.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex);
                return new g9.g0_2(corruptionHandler.a.a(null), null, null);
            }
            case 5: {
                final SettingsDialogFragment settingsDialog = (SettingsDialogFragment) target;
                Object vm = settingsDialog.textViewModel;
                SingleEvent event = (SingleEvent) object;
                // A null event counts as unconsumed, so the dialog still opens, but there is
                // nothing to mark as consumed.
                boolean unconsumed = event == null || !event.consumed;
                // An event that has already been consumed, for example one redelivered after a
                // configuration change, causes an early return and does not reopen the dialog.
                if (!unconsumed) return Unit.INSTANCE;
                if (event != null) event.consume();
                MessageDialog dialog = settingsDialog.dialog;
                if (dialog == null) {
                    // The dialog field must be set before events arrive; otherwise this throws an
                    // uninitialized-property error and nothing is shown.
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                TextViewModel textViewModel = (TextViewModel) ((Lazy) vm).getValue();
                String title = "MAIS TEMPO DE CONEXÃO";
                CharSequence localized = textViewModel.getText("LBL_ADS_REWARD_TITLE", title);
                dialog.setTitle(localized);
                TextViewModel textViewModel1 = (TextViewModel) ((Lazy) vm).getValue();
                LocalizedStrings localizedStrings = (LocalizedStrings) textViewModel1.textLiveData.getValue();
                // The message comes straight from the live data value; if no strings have loaded
                // yet it is null and the dialog gets no content text, unlike the title and button,
                // which fall back through getText.
                CharSequence content = localizedStrings != null ?
                        localizedStrings.get("LBL_ADS_REWARD_MESSAGE", "ASSISTA A UM BREVE ANÚNCIO E DESBLOQUEIE 2 HORAS DE CONEXÃO!<br><br>\nÉ RÁPIDO, GRATUITO E GARANTE MAIS TEMPO DE CONEXÃO PARA VOCÊ CONTINUAR APROVEITANDO O APLICATIVO.").getText()
                        : null;
                dialog.setContentText(content);
                TextViewModel textViewModel2 = (TextViewModel) ((Lazy) vm).getValue();
                String buttonText = "Ver anúncio";
                CharSequence adButtonText = textViewModel2.getText("LBL_ADS_REWARD_BUTTON", buttonText);
                dialog.setSuccessText(adButtonText);
                // The confirm button gets an ActionClickListener bound to this fragment with mode
                // 1.
                dialog.setSuccessButton(new ActionClickListener(settingsDialog, 1));
                dialog.showContent();
                // The ad button shows only in this reward dialog.
                dialog.binding.adButton.setVisibility(View.VISIBLE);
                dialog.show();
                return Unit.INSTANCE;
            }
            case 6: {
                final CheckUserDialogFragment checkUserDialog = (CheckUserDialogFragment) target;
                final Object vm = checkUserDialog.textViewModel;
                AppConfig appConfig = (AppConfig) object;
                // A missing or empty APP_CURRENT_VERSION means no version check is possible, so
                // the dialog is dismissed and nothing else happens.
                final String serverVersion = (String) appConfig.getOrDefault("APP_CURRENT_VERSION", null).value;
                boolean versionEmpty = serverVersion == null || serverVersion.length() == 0;
                if (versionEmpty) {
                    Dialog dismissTarget = checkUserDialog.dialog;
                    if (dismissTarget != null) dismissTarget.dismiss();
                    return Unit.INSTANCE;
                }
                // Compare the built-in version with the server version part by part.
                Iterable splitCurrent = StringsKt.split(StringsKt.trim("4.5.11").toString(), new String[]{"."}, false, 0);
                int collectionSizeCurrent = CollectionsKt.collectionSizeOrDefault(splitCurrent, 10);
                ArrayList parsedCurrent = new ArrayList(collectionSizeCurrent);
                for (Object partObj : splitCurrent) {
                    String part = (String) partObj;
                    Integer integer = StringsKt.toIntOrNull(part);
                    // Parts that are not numbers count as 0, so a part such as "11b" is treated as
                    // 0.
                    int intVal = integer != null ? integer.intValue() : 0;
                    parsedCurrent.add(Integer.valueOf(intVal));
                }
                Iterable splitServer = StringsKt.split(StringsKt.trim(serverVersion).toString(), new String[]{"."}, false, 0);
                int collectionSizeServer = CollectionsKt.collectionSizeOrDefault(splitServer, 10);
                ArrayList parsedServer = new ArrayList(collectionSizeServer);
                for (Object partObj : splitServer) {
                    String part = (String) partObj;
                    Integer integer = StringsKt.toIntOrNull(part);
                    int intVal = integer != null ? integer.intValue() : 0;
                    parsedServer.add(Integer.valueOf(intVal));
                }
                int maxLength = Math.max(parsedCurrent.size(), parsedServer.size());
                int index = 0;
                while (index < maxLength) {
                    int currentPart = (index >= 0 && index < parsedCurrent.size()) ? ((Number) parsedCurrent.get(index)).intValue() : 0;
                    int serverPart = (index >= 0 && index < parsedServer.size()) ? ((Number) parsedServer.get(index)).intValue() : 0;
                    // Equal parts move on to the next position; the first unequal part decides the
                    // result.
                    if (currentPart == serverPart) {
                        index++;
                        continue;
                    }
                    // Example: current [4,5,11] against server [4,5,9] differs at index 2 with 11
                    // ≥ 9, so the app is treated as current and the dialog is dismissed.
                    if (currentPart >= serverPart) {
                        Dialog dialog = checkUserDialog.dialog;
                        if (dialog != null) dialog.dismiss();
                        return Unit.INSTANCE;
                    }
                    // Reached only when the built-in part is smaller, for example [4,5,11] against
                    // [4,6] at index 1 where 5 < 6, so the outdated-app dialog is filled in.
                    MessageDialog deprecatedDialog = checkUserDialog.dialog;
                    if (deprecatedDialog != null) {
                        LocalizedStrings stringsDeprecated = (LocalizedStrings) ((TextViewModel) ((Lazy) vm).getValue()).textLiveData.getValue();
                        deprecatedDialog.setTitle(stringsDeprecated != null
                                ? stringsDeprecated.get("LBL_APP_DEPRECATED_TITLE", "Aplicativo desatualizado").getText() : null);
                    }
                    MessageDialog messageDialog = checkUserDialog.dialog;
                    if (messageDialog != null) {
                        LocalizedStrings stringsMessage = (LocalizedStrings) ((TextViewModel) ((Lazy) vm).getValue()).textLiveData.getValue();
                        // The fallback text appends the server version to the message; when no
                        // strings are loaded yet the content is set to null instead.
                        messageDialog.setContentText(stringsMessage != null
                                ? stringsMessage.get("LBL_APP_DEPRECATED_MESSAGE",
                                "A versão atual (4.5.11) está desatualizada. Nova versão disponível: ".concat(serverVersion)).getText() : null);
                    }
                    final String downloadUrl = (String) appConfig.getOrDefault("APP_DOWNLOAD_URL", null).value;
                    // The download button gets its text and listener only when a non-empty
                    // APP_DOWNLOAD_URL exists; otherwise the dialog is shown without that button
                    // setup.
                    boolean hasUrl = downloadUrl != null && downloadUrl.length() != 0;
                    if (hasUrl) {
                        MessageDialog updateDialog = checkUserDialog.dialog;
                        if (updateDialog != null) {
                            LocalizedStrings stringsDownload = (LocalizedStrings) ((TextViewModel) ((Lazy) vm).getValue()).textLiveData.getValue();
                            updateDialog.setSuccessText(stringsDownload != null
                                    ? stringsDownload.get("LBL_APP_DEPRECATED_DOWNLOAD", "Baixar").getText() : null);
                        }
                        MessageDialog updateDialog1 = checkUserDialog.dialog;
                        if (updateDialog1 != null) {
                            // The listener keeps the URL and the fragment and runs with mode 0.
                            DelegatingClickListener listener = new DelegatingClickListener(downloadUrl, 0, checkUserDialog);
                            updateDialog1.setSuccessButton(listener);
                        }
                    }
                    Dialog shownDialog = checkUserDialog.dialog;
                    if (shownDialog != null) shownDialog.show();
                    return Unit.INSTANCE;
                }
                // Reached when every position matched, so the versions are equal and the dialog is
                // dismissed.
                Dialog upToDateDialog = checkUserDialog.dialog;
                if (upToDateDialog != null) upToDateDialog.dismiss();
                return Unit.INSTANCE;
            }
            case 7: {
                final LogDialogFragment logFragment = (LogDialogFragment) target;
                SingleEvent event = (SingleEvent) object;
                // The event is read without a null check, so unlike the settings and menu branches
                // this one needs a non-null event.
                boolean consumed = event.consumed;
                if (!consumed) {
                    // Consuming before showing means a second delivery of the same event does
                    // nothing.
                    event.consume();
                    Dialog dialogLog = logFragment.dialog;
                    if (dialogLog != null) dialogLog.show();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final AssistantMenuFragment menuFragment = (AssistantMenuFragment) target;
                SingleEvent menuSingleEvent = (SingleEvent) object;
                // Same single-use rule as the settings branch: null events still show the menu,
                // and consumed events are ignored.
                if (menuSingleEvent == null || !menuSingleEvent.consumed) {
                    if (menuSingleEvent != null) menuSingleEvent.consume();
                    Dialog dialogMenu = menuFragment.dialog;
                    if (dialogMenu != null) dialogMenu.show();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final AbstractCollection currentCollection = (AbstractCollection) target;
                // Compared by identity, so a collection that contains itself prints a placeholder
                // instead of recursing forever while building its string.
                if (object == currentCollection) {
                    return "(this Collection)";
                }
                return String.valueOf(object);
            }
            case 10: {
                final Mutex mutex = (Mutex) target;
                Throwable error = (Throwable) object;
                // The error is not passed on; the mutex is unlocked with no owner.
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            case 11: {
                final DtApplication application = (DtApplication) target;
                de.KoinApplication koinApp = (de.KoinApplication) object;
                Intrinsics.checkNotNullParameter(koinApp, "$this$startKoin");
                Koin koin = koinApp.getKoin();
                Logger koinLogger = koin.getLogger();
                org.koin.core.logger.Level infoLevel = org.koin.core.logger.Level.INFO;
                // The info log is written only when the logger is at INFO level or finer.
                boolean isInfoEnabled = koinLogger.isAt(infoLevel);
                if (isInfoEnabled) {
                    koinLogger.log(infoLevel, "[init] declare Android Context");
                }
                Module module = new Module();
                yd.AndroidContextDefinition androidContextDefinition = new yd.AndroidContextDefinition(application);
                kotlin.reflect.KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                org.koin.core.qualifier.Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                org.koin.core.definition.Kind singletonKind = org.koin.core.definition.Kind.Singleton;
                org.koin.core.qualifier.Qualifier noQualifier = null;
                // Declares the application as a singleton Context in the root scope with no
                // qualifier and no secondary types yet.
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, contextClass, noQualifier, androidContextDefinition, singletonKind, CollectionsKt.emptyList());
                String contextKey = BeanDefinitionKt.indexKey(contextClass, noQualifier, qualifier);
                SingleInstanceFactory contextFactory = new SingleInstanceFactory(beanDefinition);
                // The Context mapping is saved without override, so an existing Context definition
                // under the same key is not silently replaced.
                module.saveMapping(contextKey, contextFactory, false);
                kotlin.reflect.KClass appKClass = Reflection.getOrCreateKotlinClass(Application.class);
                List contextChildren = beanDefinition.getSecondaryTypes();
                // Adding Application as a secondary type and mapping its key to the same factory
                // makes both lookups return the one application instance.
                beanDefinition.setSecondaryTypes(CollectionsKt.plus(contextChildren, appKClass));
                String appKey = BeanDefinitionKt.indexKey(appKClass, noQualifier, qualifier);
                module.saveMapping(appKey, contextFactory, true);
                // The context module is loaded before the app modules, so their definitions can
                // resolve Context or Application.
                koin.loadModules(CollectionsKt.listOf(module), true);
                List modules = AppModules.definitions;
                // The module list must not be null; the check throws before any loading if it is.
                Intrinsics.checkNotNullParameter(modules, "modules");
                boolean isInfoEnabled2 = koinLogger.isAt(infoLevel);
                // Only the info-enabled branch times the load and logs the definition count; the
                // other branch loads the modules directly with koinApp.allowOverride.
                if (isInfoEnabled2) {
                    de.LoadModules loadModules = new de.LoadModules(koinApp, modules);
                    // measureDuration runs the module load and returns how long it took, in
                    // milliseconds according to the message below.
                    double duration = MeasureKt.measureDuration(loadModules);
                    Map definitions = koin.getInstanceRegistry().getInstances();
                    // The count comes from the instance registry after loading, so it includes the
                    // context definitions registered above as well as the app modules.
                    int definitionCount = definitions.size();

                    String infoMessage = "loaded " + definitionCount + " definitions - " + duration + " ms";
                    Intrinsics.checkNotNullParameter(infoMessage, "msg");
                    koinLogger.log(infoLevel, infoMessage);
                } else {
                    koin.loadModules(modules, koinApp.allowOverride);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Keeps only today's entry in every stored set, drops the other sets and stores how many were kept.
                u8.i quotaStore = (u8.i) target;
                z0.b_2 wrapper = (z0.b_2) object;
                // This key holds the count of kept sets and is updated after the loop.
                z0.e_2 key = u8.i.c;
                long remainingQuota = 0L;
                Map all = wrapper.a();
                for (Object entryObj : all.entrySet()) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) entryObj;
                    Object value = entry.getValue();
                    // Only set-valued preferences are touched; other preference types are left as
                    // they are.
                    boolean isSet = value instanceof Set<?>;
                    if (isSet) {
                        z0.e_2 prefKey = (z0.e_2) entry.getKey();
                        Set<String> existingValue = (Set<String>) value;
                        // The day key is recomputed from the current time for each entry.
                        String todayKey = quotaStore.b(System.currentTimeMillis());
                        // A set without today's key is removed completely.
                        boolean expired = !existingValue.contains(todayKey);
                        if (expired) {
                            wrapper.c(prefKey);
                        } else {
                            // A set that has today's key is replaced by an unmodifiable set
                            // holding only that key, dropping any older days.
                            HashSet holder = new HashSet<>(1);
                            Objects.requireNonNull(todayKey);
                            if (!holder.add(todayKey)) {
                                String duplicateMessage = androidx.datastore.preferences.protobuf.d_2.m("duplicate element: ", todayKey);
                                throw new IllegalArgumentException(duplicateMessage);
                            }
                            wrapper.d(prefKey, Collections.unmodifiableSet(holder));
                            // Counts sets kept for today; for example, three set entries of which
                            // two contain today's key leave remainingQuota at 2.
                            remainingQuota++;
                        }
                    }
                }
                // A zero count removes the key instead of storing 0, so an absent key means no set
                // has today's key.
                boolean isZero = remainingQuota == 0L;
                if (!isZero) {
                    wrapper.d(key, remainingQuota);
                } else {
                    wrapper.c(key);
                }
                // This branch returns null, unlike the branches that return Unit.INSTANCE.
                return null;
            }
            case 13: {
                v1.n_2 owner = (v1.n_2) target;
                f2.a_2 db = (f2.a_2) object;
                Intrinsics.checkNotNullParameter(db, "db");
                // Stores the database handed in on the owner, replacing any earlier value.
                owner.g = db;
                return Unit.INSTANCE;
            }
            case 14: {
                vc.m_2 descriptor = (vc.m_2) target;
                int it = (Integer) object;
                // The index must be valid for the e array, or an ArrayIndexOutOfBoundsException is
                // thrown; the two parts are joined with ": ".
                return descriptor.e[it] + ": " + descriptor.j(it).b();
            }
            default: {
                HysteriaService service = (HysteriaService) target;
                String message = (String) object;
                Intrinsics.checkNotNullParameter(message, "it");
                // Matching ignores case, so "Authentication Error" also triggers the auth-failed
                // message, which is sent before logging and stopping.
                if (StringsKt.contains(message, "authentication error", true) || StringsKt.contains(message, "auth error", true)) {
                    ServiceMessage.MSG_STATE_AUTH_FAILED.send(service, "");
                }
                service.logger.log("error: ".concat(message));
                // The VPN is stopped for every error message, whether or not it mentions
                // authentication.
                service.stopVpn();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds kind 1, the context-merging branch, with target as the outer context; the
     * owner argument is not stored.
     */
    public DispatchFunction(b0_2 owner, FormatContext target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Always builds kind 10, the mutex-unlock branch; only the mutex is kept, and the continuation
     * argument is not stored.
     */
    public DispatchFunction(Mutex target, pc.CancellableContinuationWithOwner source) {
        this.kind = 10;
        this.target = target;
    }
}
