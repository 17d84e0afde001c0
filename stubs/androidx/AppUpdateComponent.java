// Stand-in for Play Core's app-update component.
package androidx;

public final class AppUpdateComponent {
    public final AppUpdateManagerProvider managerProvider;

    public AppUpdateComponent(ContextModule module) {
        managerProvider = new AppUpdateManagerProvider(module.context);
    }
}
