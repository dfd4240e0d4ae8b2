// Stand-in for Play services' object wrapper handed across its binder interfaces.
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}
