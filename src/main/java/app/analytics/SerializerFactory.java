package app.analytics;

/**
 * The format version is passed on to the serializer; DataBlock uses it to choose the length width.
 */
public interface SerializerFactory<T>
{
    Serializer<T> create( int version );
}
