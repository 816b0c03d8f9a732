package overlay;

import dagger.internal.InjectedFieldSignature;
import scheduler.DisplayScheduler;

/** Sets the injected fields of {@link ReaderOverlay}, as dagger generates it. */
public final class ReaderOverlay_MembersInjector {

  private ReaderOverlay_MembersInjector() {
  }

  @InjectedFieldSignature("overlay.ReaderOverlay.displayScheduler")
  public static void injectDisplayScheduler(ReaderOverlay instance, DisplayScheduler displayScheduler) {
    instance.displayScheduler = displayScheduler;
  }
}
