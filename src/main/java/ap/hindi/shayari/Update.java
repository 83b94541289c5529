package ap.hindi.shayari;

// the main menu's update: the same download as the launch, which stores only the new shayari
public class Update extends SplashScreen {
}
