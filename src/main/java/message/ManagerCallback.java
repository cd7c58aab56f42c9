package message;

/**
 * Marks the manager a FishingDetectorService reports to (DetectorManager2 and its SonarRecorder).
 */
public interface ManagerCallback {
}
