package app.analytics;

/**
 * The int is passed on to the serializer; DataBlock uses it to choose the length width.
 */
public interface SerializerFactory<T>
{
    Serializer<T> create( int i );
}
