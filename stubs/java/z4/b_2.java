// Stand-in for kotlinx.serialization's Json format (short-named z4.b_2): its configuration and
// serializers module.
package z4;

public abstract class b_2 {
    public final i_2 configuration;
    public final b5.a_2 serializersModule;

    public b_2(i_2 configuration, b5.a_2 serializersModule) {
        this.configuration = configuration;
        this.serializersModule = serializersModule;
    }
}
