package ap.hindi.shayari;

public class Data {
}
