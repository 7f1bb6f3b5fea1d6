// Part of the stub server (stubs/): registers each module's endpoints.
package stubserver;

class Modules {
    static void registerAll(StubServer server) {
        EntrustModule.register(server);
        HouseModule.register(server);
        SignModule.register(server);
        UserModule.register(server);
        HouseDetailModule.register(server);
        ThirdPartyModule.register(server);
        MyModule.register(server);
        BbsModule.register(server);
        ImModule.register(server);
        PageModule.register(server);
    }
}
