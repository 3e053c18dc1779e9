/*
 * Fetches the reader serial number through the controller's reader service and returns the outcome
 * as a boxed Kotlin Result. The label field drives a two-state machine: state 0 starts the fetch
 * and may suspend, and state 1 resumes with the fetch's response in obj. A successful response
 * with a non-null body yields the serial. A non-success status or a null body yields a failure
 * holding an HttpException. An IOException becomes a failure, while any other exception
 * propagates.
 */
package io.mpos.taptophone.obfuscated;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ApiCallSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the fetch starts and 1 once it has been started; invokeSuspend rejects any other
     * value.
     */
    public int label;
    public final ReaderController readerController;

    public ApiCallSuspendLambda(ReaderController readerController, Continuation continuation) {
        super(2, continuation);
        this.readerController = readerController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ApiCallSuspendLambda(this.readerController, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a fresh instance bound to the given continuation and runs it from state 0, so
        // each invocation starts a new fetch.
        return ((ApiCallSuspendLambda) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Object outcome;
        try {
            Object fetchSerialNumber;
            if (i == 0) {
                ReaderService readerService = this.readerController.readerService;
                // Set before the call so that, if the fetch suspends, the resumption takes the
                // state-1 branch and reads the response from obj.
                this.label = 1;
                fetchSerialNumber = readerService.fetchSerialNumber(this);
                if (fetchSerialNumber == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } else {
                ResultKt.throwOnFailure(obj);
                fetchSerialNumber = obj;
            }
            Response response = (Response) fetchSerialNumber;
            SerialNumberPayload serialNumberPayload = (SerialNumberPayload) response.body();
            // Both checks are needed: a 404 response, or a 200 response whose body is null, each
            // becomes an HttpException failure.
            if (response.isSuccessful() && serialNumberPayload != null) {
                outcome = Result.constructor_impl(serialNumberPayload.readerSerial);
            } else {
                outcome = Result.constructor_impl(ResultKt.createFailure(new HttpException(response)));
            }
        } catch (Exception e) {
            // Kotlin code may throw IOException without declaring it
            if (!(e instanceof IOException)) {
                throw e;
            }
            outcome = Result.constructor_impl(ResultKt.createFailure(e));
        }
        // Boxed because the method returns Object; the caller unboxes it to tell success from
        // failure.
        return Result.box_impl(outcome);
    }
}
