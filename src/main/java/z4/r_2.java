/*
 * Concrete b_2 subclass passing its configuration and serializers module straight to the parent.
 */
package z4;

public final class r_2 extends b_2 {
    public r_2(i_2 configuration, b5.a_2 serializersModule) {
        super(configuration, serializersModule);
    }
}
