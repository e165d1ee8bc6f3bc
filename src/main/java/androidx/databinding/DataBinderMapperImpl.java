/*
 * Supplies the data-binding runtime with one mapper whose layout lookups are delegated to the app
 * module's generated mapper, added once at construction.
 */
package androidx.databinding;

/**
 * DataBindingUtil (databinding-runtime) does {@code new DataBinderMapperImpl()} on this exact name;
 * the binding compiler normally generates it. It chains the app's mapper, which in turn pulls in
 * databinding-adapters' mapper through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welvenix.DataBinderMapperImpl());
  }
}
