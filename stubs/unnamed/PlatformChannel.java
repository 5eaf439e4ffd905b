package unnamed;

/**
 * Stand-in for the engine's named method channel between the Java side and the Dart side: the app
 * answers the Dart side's calls with its handler, and whoever plays the Dart side sets receiver to
 * take what the app sends.
 */
public final class PlatformChannel {
    public interface Handler {
        Object onCall(String method, Object arguments);
    }

    public interface Reply {
        void answer(Object result);
    }

    public final String name;
    private final Handler handler;
    /** Nothing sent is delivered while it is null. */
    public Handler receiver;

    public PlatformChannel(String name, Handler handler) {
        this.name = name;
        this.handler = handler;
    }

    /** From the app to the Dart side; its answer goes to reply when one is given. */
    public void send(String method, Object arguments, Reply reply) {
        if (receiver != null) {
            Object result = receiver.onCall(method, arguments);
            if (reply != null) {
                reply.answer(result);
            }
        }
    }

    /** From the Dart side to the app. */
    public Object call(String method, Object arguments) {
        return handler.onCall(method, arguments);
    }
}
