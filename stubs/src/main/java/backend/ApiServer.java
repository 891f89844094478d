package backend;

import app.api.BlockingApiStub;
import io.grpc.HandlerRegistry;
import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.ServerMethodDefinition;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.ServerCalls;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, which can't be reached here: a gRPC server on 127.0.0.1 for the
 * app.Api service. A Get<Name> call answers what the server holds under Name ("{}" when nothing);
 * any other call stores its request under the method's name and answers "{}".
 */
public final class ApiServer implements AutoCloseable {
    public final Map<String, String> held = new ConcurrentHashMap<>();
    public final Map<String, String> received = new ConcurrentHashMap<>();
    private final Server server;

    public ApiServer(int port) throws IOException {
        server = OkHttpServerBuilder.forPort(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), InsecureServerCredentials.create())
                .fallbackHandlerRegistry(new HandlerRegistry() {
                    @Override
                    public ServerMethodDefinition<?, ?> lookupMethod(String fullName, String authority) {
                        if (!fullName.startsWith("app.Api/")) {
                            return null;
                        }
                        String name = fullName.substring("app.Api/".length());
                        return ServerMethodDefinition.create(BlockingApiStub.method(name),
                                ServerCalls.asyncUnaryCall((String request, io.grpc.stub.StreamObserver<String> reply) -> {
                                    if (name.startsWith("Get")) {
                                        reply.onNext(held.getOrDefault(name.substring(3), "{}"));
                                    } else {
                                        received.put(name, request);
                                        reply.onNext("{}");
                                    }
                                    reply.onCompleted();
                                }));
                    }
                })
                .build()
                .start();
    }

    public int port() {
        return server.getPort();
    }

    @Override
    public void close() {
        server.shutdownNow();
    }
}
