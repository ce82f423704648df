/*
 * Starts the application. main shows an image in an undecorated splash window for five seconds,
 * disposes it, then calls goes to build the main window. That window holds an empty grid of 100
 * rows with columns A to Z, plus a File menu. Each Open item hands a file extension to
 * txtfile.doit. The Exit item, like the window's close button, asks for confirmation before ending
 * the JVM.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class Tryout  {
private Color colo = new Color(105, 150,120);
private Color colos =  new  Color(235, 215, 90);//egg
/**
 * Static so that main can use it before any instance exists.
 */
private static Color coloback = new Color(255, 255, 220);//white

public static void main(String[] args) throws ParseException{




    BufferedImage myPicture = null;
    // A missing or unreadable image only prints a stack trace. ImageIO.read can also return null,
    // and the label then shows no icon.
    try {
        myPicture = ImageIO.read(new File("Kaz/images/kazanova6.jpg"));

    } catch (IOException e) {
        e.printStackTrace();
    }
    JLabel picLabel = new JLabel(myPicture == null ? null : new ImageIcon(myPicture));
       final JFrame licenceframe = new JFrame ("KazAnova light 1.00 is being initialized");


      licenceframe.setUndecorated(true);

      licenceframe.setBackground(coloback);

     licenceframe.setSize(600,600);

     licenceframe.getRootPane().setWindowDecorationStyle(JRootPane.WARNING_DIALOG);




     licenceframe.setLocationRelativeTo(null);

      licenceframe.getContentPane().add(picLabel,BorderLayout.CENTER);

      // pack overrides the earlier setSize, so the splash takes the image's size.
      licenceframe.pack();

    licenceframe.setVisible(true);


      Thread runner = new Thread("threadName");


      runner.start();

      // Blocks main for five seconds while the splash shows; an interrupt ends the wait early and
      // only prints its trace.
      try{Thread.sleep(5000);} catch (InterruptedException e1){
                e1.printStackTrace();}

        licenceframe.dispose();


    Tryout dtry = new Tryout();
    dtry.goes();

}

public void goes(){




    String[] columns = new String[]{
            "A", "B", "C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R",
                    "S","T","U","V","W","X","Y","Z"
    };

     // A blank 100 × 26 grid whose DefaultTableModel cells are editable, so data can be typed in
     // directly.
     Object[][] cells = new Object[100][columns.length];

     DefaultTableModel model = new DefaultTableModel(cells, columns) ;

        JTable table = new JTable(model);
	// With auto-resize off, columns keep their default widths and the table scrolls sideways
	// instead of squeezing them.
	table.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
    table.setBackground(coloback);
     table.getTableHeader().setBackground(colos);
    JScrollPane scrollPane = new JScrollPane(table);
    table.setFillsViewportHeight(true);

    // Clicks select whole columns rather than rows.
    table.setRowSelectionAllowed(false);
    table.setColumnSelectionAllowed(true);



    final JFrame dframe = new JFrame(" KazAnova Light 1.00 Initialized");


       // The close button itself does nothing; exitListener decides, so closing can be cancelled.
       dframe.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
       Image icon = Toolkit.getDefaultToolkit().getImage("Kaz/images/binary.jpg");
       dframe.setIconImage(icon);



        WindowAdapter exitListener = new WindowAdapter() {

         @Override
         public void windowClosing(WindowEvent e) {
           // No options are passed, so the dialog shows the default Yes and No buttons.
           // System.exit closes every window, including open result frames.
           int confirm = JOptionPane.showOptionDialog(null,
                 "Are You Sure to Exit Kaz-ANOVA?", "Exit Confirmation", JOptionPane.YES_NO_OPTION,
                 JOptionPane.WARNING_MESSAGE, null, null, null);
           // No, or closing the dialog, keeps the application open.
           if (confirm == JOptionPane.YES_OPTION) {
               dframe.dispose();
               JOptionPane.showMessageDialog(null, "Thank you for using KazAnova. The owner will be happy to receive feedback at :  owner@app.example!");
               System.exit(0);

           }
         }
       };

       dframe.addWindowListener(exitListener);






       JMenuBar dmenubar = new JMenuBar();    //initialize the menubars MenuBarOKI
     dframe.setBackground(colo);
     dmenubar.setBackground(colo);
       JMenu filemenu = new JMenu("File");   //put a list called "File" with submenus
      filemenu.setBackground(colos);
       JMenu openmenu = new JMenu("Open");
     openmenu.setBackground(colos);

       JMenuItem txtmenuitem = new JMenuItem(".txt",new ImageIcon("Kaz/images/open.jpg"));
       JMenuItem csvmenuitem = new JMenuItem(".csv",new ImageIcon("Kaz/images/csv.jpg"));
       JMenuItem xlsmenuitem = new JMenuItem(".xls",new ImageIcon("Kaz/images/excel.jpg"));
     txtmenuitem.setBackground(colos);
     csvmenuitem.setBackground(colos);
     xlsmenuitem.setBackground(colos);



     // Each Open item creates a fresh txtfile and passes its extension to doit; the three
     // listeners differ only in that string.
     txtmenuitem.addActionListener(new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent txt) {
            convertButtonActionPerformed(txt);
        }private void convertButtonActionPerformed(java.awt.event.ActionEvent txt) {
             txtfile txtf = new txtfile();
             txtf.doit(".txt");

           }});
       csvmenuitem.addActionListener(new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent csv) {
           convertButtonActionPerformed1(csv);
           }private void convertButtonActionPerformed1(java.awt.event.ActionEvent csv) {
           txtfile csvt = new txtfile();
           csvt.doit(".csv");
        }});
       xlsmenuitem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent csv) {
            convertButtonActionPerformed7(csv);
            }private void convertButtonActionPerformed7(java.awt.event.ActionEvent csv) {
            txtfile xls = new txtfile();
            xls.doit(".xls");
 }});


       openmenu.add(txtmenuitem);
       openmenu.add(csvmenuitem);
       openmenu.add(xlsmenuitem);

       JMenuItem exitmenuitem = new JMenuItem("Exit",new ImageIcon("Kaz/images/exit.jpg"));
            // Same confirm-and-exit steps as the window close listener, reached from the menu.
            exitmenuitem.addActionListener(new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent txt) {
            convertButtonActionPerformed1(txt);
        }private void convertButtonActionPerformed1(java.awt.event.ActionEvent txt) {
             int confirm = JOptionPane.showOptionDialog(null,
                           "Are You Sure you want to exit?", "Exit Uniso's Confirmation", JOptionPane.YES_NO_OPTION,
                           JOptionPane.WARNING_MESSAGE, null, null, null);
                       if (confirm == JOptionPane.YES_OPTION) {
                           dframe.dispose();
                           JOptionPane.showMessageDialog(null, "Thank you for using KazAnova");
                           System.exit(0);

                       }}});
         exitmenuitem.setBackground(colos);

       filemenu.add(openmenu);
       filemenu.add(exitmenuitem);


       dmenubar .add(filemenu);

       // A component has one parent, so the next add moves the menu bar to the North of the
       // content pane, where it ends up.
       dframe.add(dmenubar);

        dframe.getContentPane().add("North",dmenubar);

        dframe.getContentPane().add("Center",scrollPane);

      // setUndecorated works here only because the frame is not yet displayable; the root pane
      // then draws its own title bar.
      dframe.setUndecorated(true);
     dframe.getRootPane().setWindowDecorationStyle(JRootPane.COLOR_CHOOSER_DIALOG);
        // With no pack call, this fixed size is the window's starting size.
        dframe.setSize(500,500);

        dframe.setVisible(true);




}


}
