/*
 * Ignores the version and always returns a ListSerializer built around a new
 * StringBlockSerializer.
 */
package app.analytics;

import java.util.List;

public final class StringListSerializerFactory implements SerializerFactory<List<StringBlock>>
{
    @Override
    public final Serializer<List<StringBlock>> create( int version )
    {
        return new ListSerializer( new StringBlock.StringBlockSerializer() );
    }
}
