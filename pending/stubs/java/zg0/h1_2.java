// Stand-in for kotlinx.serialization's ObjectSerializer (kotlinx.serialization.internal.ObjectSerializer, which the
// library publishes for generated code but keeps internal to Kotlin callers), under the obfuscated name the
// shrinker-merged descriptor-builder callback checks its target against: the serializer of a Kotlin object,
// doing its work through the library's own class.
package zg0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;

public final class h1_2<T> implements KSerializer<T> {
    private final ObjectSerializer<T> delegate;

    public h1_2(String serialName, T objectInstance) {
        this.delegate = new ObjectSerializer<>(serialName, objectInstance);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        delegate.serialize(encoder, value);
    }

    @Override
    public T deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
