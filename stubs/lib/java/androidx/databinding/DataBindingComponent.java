// Stands in for androidx.databinding.DataBindingComponent, which the databinding compiler generates per app and no artifact ships.
package androidx.databinding;

public interface DataBindingComponent {}
