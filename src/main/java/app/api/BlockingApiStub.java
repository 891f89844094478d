/*
 * Sends unary gRPC calls to the app.Api service with JSON text as both request and response:
 * method builds a descriptor for a method name with the JSON marshaller on both sides, and call
 * runs it on the stub's channel and options, blocking until the answer arrives.
 */
package app.api;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.ClientCalls;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Blocking calls to the app's backend over gRPC: each method of the app.Api service takes and
 * gives one JSON text.
 */
public final class BlockingApiStub extends AbstractBlockingStub<BlockingApiStub> {
    /**
     * Encodes a request as its UTF-8 bytes and decodes a response by reading the whole stream as
     * UTF-8, so no message classes are needed.
     */
    public static final MethodDescriptor.Marshaller<String> JSON = new MethodDescriptor.Marshaller<String>() {
        @Override
        public InputStream stream(String value) {
            return new ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public String parse(InputStream stream) {
            try {
                return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                // Marshaller.parse cannot throw checked exceptions, so a failed read leaves as an
                // UncheckedIOException.
                throw new UncheckedIOException(e);
            }
        }
    };

    public BlockingApiStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    /**
     * AbstractStub calls this for the copies its with... methods return, so a copy keeps the
     * channel and takes the new options.
     */
    @Override
    protected BlockingApiStub build(Channel channel, CallOptions callOptions) {
        return new BlockingApiStub(channel, callOptions);
    }

    /**
     * A new descriptor is built on each call; for the name "RegisterDevice" the full method name
     * is "app.Api/RegisterDevice".
     */
    public static MethodDescriptor<String, String> method(String name) {
        return MethodDescriptor.<String, String>newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName("app.Api", name))
                .setRequestMarshaller(JSON)
                .setResponseMarshaller(JSON)
                .build();
    }

    /**
     * A server or transport failure comes back from blockingUnaryCall as a StatusRuntimeException.
     */
    public String call(String name, String request) {
        return ClientCalls.blockingUnaryCall(getChannel(), method(name), getCallOptions(), request);
    }
}
