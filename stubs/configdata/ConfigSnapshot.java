// Stand-in for Firebase Remote Config's fetched config container (renamed package).
package configdata;

public class ConfigSnapshot {
}
