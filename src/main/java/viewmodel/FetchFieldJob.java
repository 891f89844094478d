/*
 * A coroutine body that reads one stored login field through the owner LogViewModel's repository.
 * The stage picks the field: 0 is password, 1 is username and any other value is uuid. A null
 * field comes back as "" so callers never see null. invoke is the Function2 entry point: it calls
 * create to get a copy bound to the given continuation with the same stage and owner, then runs
 * that copy's invokeSuspend with Unit. invokeSuspend has no suspension point, so it returns the
 * field directly and never returns COROUTINE_SUSPENDED.
 */
package viewmodel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import app.data.LogRepository;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import state.AppState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchFieldJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int stage;
    public final LogViewModel owner;

    /**
     * The arity 2 matches Function2. completion is null when the job is built as the starting
     * lambda handed to runBlocking.
     */
    public FetchFieldJob(LogViewModel logViewModel, Continuation completion, int i) {
        super(2, completion);
        this.stage = i;
        this.owner = logViewModel;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
         int i = this.stage;
        // All three branches are identical. The stage only changes the outcome later, inside
        // invokeSuspend.
        switch (i) {
            case 0 : {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation completion = (Continuation) obj2;
                return ((FetchFieldJob) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 1 : {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation completion = (Continuation) obj2;
                    return ((FetchFieldJob) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }                
            
            default : {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation completion = (Continuation) obj2;
                return ((FetchFieldJob) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
        }
       

    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        
       // Any stage other than 0 or 1 is normalized to 2, so a job built with stage 5 copies as
       // stage 2 and still reads uuid.
       int i = this.stage;
        switch (i) {
            case 0 : {
            
                return new FetchFieldJob(this.owner, completion, 0);
                
            }
            
            case 1 : {
                return new FetchFieldJob(this.owner, completion, 1);
                }            
                default : {
                return new FetchFieldJob(this.owner, completion, 2);
                
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        LogViewModel logViewModel = this.owner;
        final int i = this.stage;

        switch (i) {
            case 0: {
                    AppState.throwOnFailure(result);
                    // load() is called again on every run, so the value is current at that moment.
                    // The cast throws ClassCastException if the owner's repository is not a
                    // LogRepository.
                    String str = ((LogRepository) logViewModel.repository).load().password;
                    // A missing password becomes "" rather than null. The other two branches do
                    // the same.
                    return str == null ? "" : str;
                }
            
            case 1 : 
                {
                    AppState.throwOnFailure(result);
                    String str = ((LogRepository) logViewModel.repository).load().username;
                    return str == null ? "" : str;
                }
            
            default : {
                    AppState.throwOnFailure(result);
                    String str = ((LogRepository) logViewModel.repository).load().uuid;
                    return str == null ? "" : str;
                }
        }
            
        
    }

}
