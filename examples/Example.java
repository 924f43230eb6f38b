/*
 * Builds a Book, turns it into text with ObjectSerializable, then rebuilds a new Book from that
 * text and prints both results.
 */
import com.dratevo.ObjectSerializable;

public class Example {
	public static class Book {
		private String title;
		private String author;

		public String getTitle() { return title; }
		public void setTitle(String title) { this.title = title; }
		public String getAuthor() { return author; }
		public void setAuthor(String author) { this.author = author; }
	}

	public static void main(String[] args) {
		Book book = new Book();
		book.setTitle("Odyssey");
		book.setAuthor("Homer");

		String text = new ObjectSerializable(book).ClassToString();
		System.out.println(text);

		// A serializer built from a class rather than an object creates the instance it fills, so
		// the returned Object is cast back to Book.
		Book copy = (Book) new ObjectSerializable(Book.class).StringToClass(text);
		System.out.println(copy.getTitle() + " / " + copy.getAuthor());
	}
}
