// Part of the stub server (stubs/): registers each module's endpoints.
package stubserver;

class Modules {
    static void registerAll(StubServer server) {
        EntrustModule.register(server);
    }
}
